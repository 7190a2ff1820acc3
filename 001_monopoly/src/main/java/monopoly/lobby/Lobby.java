/*
 * The lobby session that players join before a match. When a connection is added, it refreshes
 * that user's energy and paid bonuses, broadcasts their profile to everyone, sends the newcomer
 * each other client's profile, and then lists open matches for them. afterRun re-checks energy
 * regeneration for every connected client on each run. User records are looked up in
 * applicationData.usersMap by connection id. Every collaborator is injected through a setter and
 * must be set before clients are added or the session runs.
 */
package monopoly.lobby;

import core.net.PlayerConnection;
import core.net.Session;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import java.util.ArrayList;
import java.util.Map;

import monopoly.data.ApplicationData;
import monopoly.data.UserData;
import monopoly.lobby.matchMaker.GameMatchController;
import monopoly.periodicServices.EnergyService;
import monopoly.periodicServices.PaydBonusesService;

import org.apache.log4j.Logger;

public class Lobby extends Session {
    private static Logger log = Logger.getLogger(Lobby.class.getName());

    /**
     * A single packet object is reused for every profile sent. fillUserDataPacket replaces its
     * input list before each send.
     */
    private BytePacket userDataPacket;
    private SessionManager sessionManager;
    private GameMatchController gameMatchController;
    private ApplicationData applicationData;

    private EnergyService energyService;
    private PaydBonusesService paydBonusesService;

    public Lobby() {
        super("monopoly/lobby", 1);
    }

    @Override
    public void onClose(PlayerConnection connection) {
        super.onClose(connection);
        // Lets the match controller react when a lobby client disconnects.
        gameMatchController.onPlayerPart(connection);
    }

    private void initialize() {
        sessionManager.addSession(this);
    }

    private void fillUserDataPacket(UserData userData) {
        // A new list is created each time, so values from the previous user never mix into this
        // one.
        userDataPacket.input = new ArrayList<>();
        // The order of these ten values is the order the client reads them in.
        userDataPacket.input.add(userData.uid);
        userDataPacket.input.add(userData.name);
        userDataPacket.input.add(userData.money_real);
        userDataPacket.input.add(userData.money_game);
        userDataPacket.input.add(userData.level);
        userDataPacket.input.add(userData.currentExp);
        userDataPacket.input.add(userData.expToLevel);
        userDataPacket.input.add(userData.energy);
        userDataPacket.input.add(userData.energyMax);
        // Sends the sum of the last regeneration time and the rate, for example 1000 plus 300
        // sends 1300.
        userDataPacket.input.add(userData.lastEnergyRegenTime + EnergyService.energyRegenerationRate);
    }

    @Override
    public void afterRun() {
        super.afterRun();
        for (Map.Entry<Integer, PlayerConnection> entry : clients.entrySet()) {
            PlayerConnection currentConnection = entry.getValue();
            UserData currentUserData = applicationData.usersMap.get(currentConnection.connectionId);
            energyService.checkEnergyRegeneration(currentUserData);
        }
    }

    @Override
    public void add(PlayerConnection connection) {
        super.add(connection);

        UserData userData = applicationData.usersMap.get(connection.connectionId);
        // Energy and bonus checks run before the packet is filled, so the profile that gets sent
        // reflects them.
        energyService.checkEnergyRegeneration(userData);
        paydBonusesService.checkBonusesExpired(userData);

        fillUserDataPacket(userData);
        broadcastForAll(userDataPacket);

        // The loop skips the newcomer because the broadcast above already sent their own profile.
        for (Map.Entry<Integer, PlayerConnection> entry : clients.entrySet()) {
            PlayerConnection currentConnection = entry.getValue();
            if (currentConnection == connection) {
                continue;
            }

            UserData currentUserData = applicationData.usersMap.get(currentConnection.connectionId);
            fillUserDataPacket(currentUserData);
            send(userDataPacket, connection);
        }

        log.debug("after add check connections " + clients.toString());

        gameMatchController.notifyAboutMatches(connection);
    }

    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void setUserDataPacket(BytePacket userDataPacket) {
        this.userDataPacket = userDataPacket;
    }

    public void setGameMatchController(GameMatchController gameMatchController) {
        this.gameMatchController = gameMatchController;
    }

    public void setApplicationData(ApplicationData applicationData) {
        this.applicationData = applicationData;
    }

    public void setEnergyService(EnergyService energyService) {
        this.energyService = energyService;
    }

    public void setPaydBonusesService(PaydBonusesService paydBonusesService) {
        this.paydBonusesService = paydBonusesService;
    }
}
